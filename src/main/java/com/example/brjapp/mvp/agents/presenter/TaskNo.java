package com.example.brjapp.mvp.agents.presenter;

public interface TaskNo {
    // region 登录
    String login = "login";

    // 找回密码 验证码
    String sendCode = "common/sendCode";

    // 找回密码 重置密码
    String resetPwdByCode = "account/resetPwdByCode";

    // endregion

    // region 首页
    // 获取消息数量
    String getMessage = "home/getMessage";

    // 获取广告位信息
    String getAdConsult = "home/getAdConsult";

    // 获取广告位详情
    String getAdConsultById = "home/getAdConsultById/{id}";

    // 获取横幅轮播信息
    String getAppBannerList = "appPrivate/getAppBannerList";

    // 替换设备  换绑
    String importDevice = "device/importDevice";

    /**
     * FinanceService does not use this; HomeFragmentService.saveCollapseLog posts a caller-built
     * body to it.
     */
    String saveCollapseLog="appPrivate/saveCollapseLog";
    // endregion


    // region 项目列表
    String getProJect = "project/getProjectLists";
    // endregion

    // region 设备列表
    // 获取设备树形数据
    String getDeviceTypeTree = "deviceType/getSecondDeviceTypeByAgentId";
    // 获取设备列表
    String getDeviceSimplePage = "device/getDeviceSimplePage";

    //获取全部项目
    String getProjectSimpleList="project/getProjectSimpleList";
    // endregion

    // region 消息列表
    // 获取消息列表
    String getDevicePoliceList = "devicePolice/getDevicePoliceList";

    // 获取设备报警消息
    String getFactoryDevicePolice = "devicePolice/getAgentDevicePolice";

    // 获取消息列表（项目维度）
    String getFactoryProjectDevicePolice = "devicePolice/getAgentProjectDevicePolice";

    // 获取维度列表下的消息
    String getPoliceDevicePageByProjectId = "devicePolice/getPoliceDevicePageByProjectId";
    // endregion

    // region 我的页面
    // 统计recyc数据 \ 上报、移交给我的版本
    String policeStatisticsByPPR = "devicePolice/policeStatisticsByPPR";

    // 获取我的页面数据
    String getAppDataStatistics ="personalCenter/getAppDataStatistics";
    // endregion

    // region 巡检
    // 巡检项目统计
    String patrolList = "safetyPatrol/patrolStatisticsByProject";

    // 获取设备巡检记录
    String getPatrolRecord = "safetyPatrol/getPatrolRecord";

    // 巡检
    String getPoliceDevicePage = "safetyPatrol/getPoliceDevicePage";

    // 巡检统计
    String patrolCount = "safetyPatrol/patrolStatisticsByPolice";


    // 获取附近项目
    String getPoliceProjectSeat = "safetyPatrol/getPoliceProjectSeat";

    // 由项目id 获取巡检点
    String listGetStructure = "project/getStructureByProjectId";
    // endregion

    // region 我的服务
    //获取财务明细
    String getWallet = "agent/finance/details";

    //获取财务明细
    String getFinanceDetails = "agent/finance/details";

    //获取服务维护以及服务续费 设备列表
    String getdeviceListRenew="agent/finance/deviceService/list";

    //短信套餐
    String getSMSPacakge = "setMeal/list/sv";
    //签名
    String WxSignature = "wx/pay/signature";
    //短信充值
    String getSMSRecharge = "agent/finance/recharge/wallet";

    //充值钱包
    String xwPayMoney = "rechargeManager/walletRecharge";

    //短信充值
    String smsRecharge= "rechargeManager/smsRecharge";

    //语音充值
    String voiceRecharge= "rechargeManager/voiceRecharge";

    //设备续费充值
    String deviceRenewal="rechargeManager/deviceRecharge";

    //设备查询套餐列表
    String getMeaelListDevice="setMeal/list/device";

    /**
     * FinanceService.rechargeRecordPageSearch posts a request body to this path.
     */
    String rechargeRecordPageSearch ="rechargeManager/rechargeRecordPageSearch";
    /**
     * This path sits under appPrivate, not agent/finance. The caller sends hasBind as a query
     * value.
     */
    String getRenewalStatistics = "appPrivate/deviceRenewal/statistics";
    // endregion

    // region 个人中心

    // 拉取用户资料
    String getPersonCenterInfo = "personalCenter/getPersonCenterInfo";

    //用户通知
    String messageNotice = "personalCenter/messageNotice";

    //拉去回执和消息配置
    String getPersonalReceiverConfig = "personalCenter/getPersonalReceiverConfig";
    // endregion

    // region 反馈

    //获取常见问题列表
    String getCommonProblemList="home/getCommonProblemList";
    //获取常见问题详情
    String getCommonProblemAnswer="home/getCommonProblemAnswer/{id}";
    //提交反馈
    String saveSuggest="home/saveSuggest";
    // endregion

    // region 新增、修改、删除项目
    // 删除项目
    String deleteProject = "project/delete";
    // 修改项目
    String updateProject = "project/update";
    // 新增项目
    String addProject = "project/add";

    // 新增空间建筑
    String addSpaceStructure = "project/spaceStructure/add";

    // 修改空间建筑
    String updateSpaceStructure = "project/spaceStructure/update";

    // 删除空间结构
    String deleteSpaceStructure = "project/spaceStructure/delete/{id}";

    // 由ProjectId 获取项目信息
    String getProjectById = "project/getProjectById";

    //动态统计
    String projectStatistics = "project/device/projectStatistics/{projectId}";

    //上传图片
    String uploadMultipleFile = "minio/uploadMultipleFile";

    //标记已读
    String readDevicePoliceMessage ="home/devicePolice/readDevicePoliceMessage";

    //待办工单
    String countAssignToMePolice = "devicePolice/countAssignToMePolice";
    //我执行的工单
    String countMyAssignPolice = "devicePolice/countMyAssignPolice";

    // endregion
}
