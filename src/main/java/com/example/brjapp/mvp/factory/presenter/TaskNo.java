/*
 * Holds relative endpoint paths as compile-time String constants, so they can be used directly in
 * Retrofit annotations such as @GET and @POST. Interface fields are implicitly public static
 * final. None starts with a slash, so Retrofit appends each to the path of whichever base URL
 * built the service. Segments in braces are filled from @Path parameters with the matching name.
 */
package com.example.brjapp.mvp.factory.presenter;

public interface TaskNo {
    /**
     * LoginService.postLogin uses this path and posts the caller-built request body to it.
     */
    String login = "login";//登录
    String getPersonalReceiverConfig = "personalCenter/getPersonalReceiverConfig";// 获取个人推送人员的配置,通过传递的手机号码是否有attribute判断
    String getPersonCenterInfo = "personalCenter/getPersonCenterInfo";// 获取个人中心界面的数据
    String messageNotice = "personalCenter/messageNotice";// 更新推送人员配置，form提交
    String WxSignature = "wx/pay/signature";// 呼叫支付

    //==============================消息通知//===========================
    String getDevicePoliceList = "devicePolice/getDevicePoliceList";//消息通知列表
    /**
     * Unlike the neighbouring devicePolice paths, this one starts with home/, so it resolves to a
     * different segment under the same base URL.
     */
    String readDevicePoliceMessage = "home/devicePolice/readDevicePoliceMessage";//更新消息警情

    //==================================我的==================================//
    String getAppDataStatistics = "personalCenter/getAppDataStatistics";//获取app管理模块的的统计数据

    //================================验证码相关======================//
    String sendCode="common/sendCode";//获取验证码
    /**
     * LoginService sends this with PUT, while most other write paths here are used with POST.
     */
    String resetPwdByCode="account/resetPwdByCode";//重置密码

    //=====================app模块=====================//
    String getLastAppRelease="appPrivate/getLastAppRelease";//获取app最新更新信息
    String appDownload="appPrivate/appDownload";//app最新安装包的下载地址
    String saveCollapseLog="appPrivate/saveCollapseLog";//保存app日志
    String getAppUpdateFunctions="appPrivate/getAppUpdateFunctions";//app升级内容

    // ================项目===========================//
    String addProject="project/addProject";//添加项目
    String deleteProject="project/delete";//删除项目
    String updateProject="project/update";// 更新项目
    /**
     * The constant name is kept as it stands: renaming it breaks every annotation that refers to
     * it at compile time, while changing its value only moves the request.
     */
    String getProJect="project/getProjectLists";// 分页获取项目列表
    String getProjectSimpleList="project/getProjectSimpleList";// 不分页获取项目列表

    //===============================项目空间结构===========================//
    String addSpaceStructure="project/addStructure";//添加空间结构
    String listGetStructure="project/getStructure/{projectId}";// 根据项目id获取对应的空间结构
    String deleteSpaceStructure = "project/deleteSpaceStructureById/{id}";// 根据结构id删除对应的空间结构
    String updateSpaceStructure = "project/updateStructure";//更新空间结构节点

    //  ====================================术语解析=========================
    String getCommonProblemList="home/getCommonProblemList";// 获取术语列表
    /**
     * FunctionFeedbackService.getCommonProblemAnswer binds the question id into {id}.
     */
    String getCommonProblemAnswer="home/getCommonProblemAnswer/{id}";// 根据问题id获取对应问题解答

    //==============================功能反馈=================================
    String saveSuggest="home/saveSuggest";// 保存功能反馈编辑内容

    //================================防区列表==========================

    String getDeviceTypeTree="deviceManager/getDeviceTypeTree";//获取设备类型
    /**
     * DeviceListService posts to this path, with the query fields carried in the request body.
     */
    String getDeviceSimplePage = "deviceManager/getDeviceSimplePage"; // 分页获取设备详情统计

    //   ================================消息和设备=================================//
    String countAssignToMePolice="devicePolice/countAssignToMePolice";// 业务员查询,分配给我的警情
    String countMyAssignPolice="devicePolice/countMyAssignPolice"; // 供应商查询,我已分配的警情
    String getFactoryDevicePolice="devicePolice/getFactoryDevicePolice"; // 供应商查询,我的设备警情
    String addDeviceBatch = "deviceManager/addDeviceBatch";//批量添加设备

    // =============================主页=============================
    String getMessage = "home/getMessage";// 获取首页顶部标题的警情信息
    String getProductMenuList = "productManager/getProductMenuList";// 获取首页的产品菜单

    //===============================巡检参数设置相关=====================================
    String getPatrolRecord = "safetyPatrol/getPatrolRecord";//  查询业务员巡逻情况
    String getFactoryProjectDevicePolice = "devicePolice/getFactoryProjectDevicePolice"; // 查询供应商各项目警情数量
    String getPoliceDevicePageByProjectId = "policeManage/getPoliceDevicePageByProjectId";// 查询供应商各布防设备的出警数量
    String getPoliceDevicePage = "safetyPatrol/getPoliceDevicePage";// 布防目标卡口配置查询
    String getPoliceProjectSeat = "safetyPatrol/getPoliceProjectSeat";// 根据经纬度返回项目相关的布防目标或者座位信息
    String getProjectById = "project/getProjectById"; // 根据项目id获取对应的项目详情，用于一些页面刷新缓存
    String policeStatisticsByPPR = "policeManage/policeStatisticsByPPR"; // 警情处置
    String patrolList = "safetyPatrol/patrolStatisticsByProject"; //按照key进行项目维度的巡更查询
    String patrolCount = "safetyPatrol/patrolStatisticsByPolice"; // 按key进行单个人的巡更量查询

    //=====================================续费==========================
    String deviceRenewal = "rechargeManager/deviceRecharge";// 设备续费
    /**
     * Has an app/ segment in the middle; Retrofit keeps the slashes inside a relative path as
     * written.
     */
    String getRenewalStatistics = "deviceManager/app/deviceRenewal/statistics";// 分页获取需要续费的设备
    String getMeaelListDevice = "setMeal/list/device"; // 根据资源分类获取商品价格项

    // 项目设备详情
    String projectStatistics = "project/device/projectStatistics/{projectId}"; // 设备概览，分为离线和在线

    //=========================================财务模块=====================================
    String getFinanceDetails = "factory/finance/details"; // 查询财务详情
    String getWallet = "factory/finance/details"; // 查询钱包余额
    String xwPayMoney = "rechargeManager/walletRecharge";// 钱包充值
    String getdeviceListRenew = "factory/finance/deviceService/list"; // 设备服务续费列表
    String rechargeRecordPageSearch = "rechargeManager/rechargeRecordPageSearch"; // 充值记录查询

    // =================== 价格项 ==========================
    String getSMSPacakge = "setMeal/list/sv"; // 手机短信包购买
    /**
     * AppreciationService.getSMSRecharge posts here; the path shares the factory/finance prefix
     * with the finance paths above but has its own tail.
     */
    String getSMSRecharge = "factory/finance/recharge/sv"; // 手机短信充值
    String smsRecharge = "rechargeManager/smsRecharge"; // 支付短信包购买费用
    String voiceRecharge = "rechargeManager/voiceRecharge"; // 支付语音外呼充值费用

    // 文件上传
    String uploadMultipleFile = "minio/uploadMultipleFile";

    // 首页广告/运营咨询
    String getAdConsult = "home/getAdConsult";
    /**
     * ConsultService.getAdConsultById fills {id}; a null id makes Retrofit throw
     * IllegalArgumentException while building the request.
     */
    String getAdConsultById = "home/getAdConsultById/{id}"; // 根据id获取广告详情
    /**
     * ConsultService sends this as a POST with no body; the banner code travels as a query
     * parameter.
     */
    String getAppBannerList = "appPrivate/getAppBannerList";// 根据banner开关获取banner图
}
