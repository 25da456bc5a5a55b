/*
 * Gson-bound line item for one product SKU, carrying product, shop and promotion ids, prices,
 * stock, weight, after-sale and shelf flags, and the selected attribute values. Besides the JSON
 * fields it keeps two public booleans, isSelect and isSelectEnable, that code can change directly,
 * and toString renders the state as one line. Flags are plain ints holding the code values given
 * in the field comments, so callers compare numbers rather than booleans.
 */
package com.example.brjapp.mvp.agents.model.project;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SkusDTO implements Serializable {

    /**
     * 触发规则活动的类型
     */
    @SerializedName("activityType")
    private int activityType;
    /**
     * 售后状态 0:不支持 1:可申请
     * <p>
     * 售后状态
     */
    @SerializedName("afterState")
    private int afterState;
    /**
     * 类型 1: 一般 2:预售
     */
    @SerializedName("category")
    private int category;
    /**
     * 评论
     */
    @SerializedName("commentId")
    private int commentId;
    /**
     * 是否可以续费,是否添加时间
     */
    @SerializedName("ifAdd")
    private int ifAdd;
    /**
     * 是否超过售后期
     */
    @SerializedName("ifAfter")
    private int ifAfter;
    /**
     * 是否物流 0:物流 1:无物流 2:虚拟
     */
    @SerializedName("ifLogistics")
    private int ifLogistics;
    /**
     * 是否已抢光
     */
    @SerializedName("ifOversold")
    private int ifOversold;
    /**
     * 商品图片
     */
    @SerializedName("image")
    private String image;
    /**
     * 初始购买数量
     */
    @SerializedName("initPurchase")
    private int initPurchase;
    /**
     * 数量
     */
    @SerializedName("number")
    private int number = 1;
    /**
     * 定金/售价
     */
    @SerializedName("price")
    private BigDecimal price;
    /**
     * Read into BigDecimal, so a JSON value such as 19.90 keeps its exact decimal digits and
     * scale, unlike the float total and weight fields.
     */
    @SerializedName("originalPrice")
    private BigDecimal originalPrice;
    /**
     * 产品id
     */
    @SerializedName("productId")
    private int productId;
    /**
     * 商品名称
     */
    @SerializedName("productName")
    private String productName;
    /**
     * 是否选中
     */
    @SerializedName("selected")
    private int selected;
    /**
     * 0:上架 1:下架
     * <p>
     * 上架
     */
    @SerializedName("shelveState")
    private int shelveState;
    /**
     * These four shop and promotion ids are ints; a missing key leaves 0, so 0 reads the same as
     * an absent id.
     */
    @SerializedName("shopDiscountId")
    private int shopDiscountId;
    @SerializedName("shopGroupWorkId")
    private int shopGroupWorkId;
    @SerializedName("shopId")
    private int shopId;
    @SerializedName("shopSeckillId")
    private int shopSeckillId;
    /**
     * sku
     */
    @SerializedName("sku")
    private String sku;
    /**
     * skuid
     */
    @SerializedName("skuId")
    private int skuId;
    /**
     * 库存数
     */
    @SerializedName("stockNumber")
    private int stockNumber;
    /**
     * 到手价
     */
    @SerializedName("total")
    private float total;
    /**
     * value
     */
    @SerializedName("value")
    private String value;
    /**
     * 重量
     */
    @SerializedName("weight")
    private float weight;
    /*** sku组合*/
    @SerializedName("values")
    private List<?> values;

    /**
     * Not annotated, but Gson still reads and writes non-transient fields under their own names,
     * so isSelect appears in JSON output and can be set from input.
     */
    public boolean isSelect;

    /**
     * Starts true because Gson builds this class through its implicit no-arg constructor, which
     * runs field initializers; number likewise starts at 1 rather than 0 unless the JSON supplies
     * it.
     */
    public boolean isSelectEnable = true;

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAfterState(int afterState) {
        this.afterState = afterState;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setIfAdd(int ifAdd) {
        this.ifAdd = ifAdd;
    }

    public void setIfAfter(int ifAfter) {
        this.ifAfter = ifAfter;
    }

    public void setIfLogistics(int ifLogistics) {
        this.ifLogistics = ifLogistics;
    }

    public void setIfOversold(int ifOversold) {
        this.ifOversold = ifOversold;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInitPurchase(int initPurchase) {
        this.initPurchase = initPurchase;
    }

    /**
     * No check is made here, so zero or negative quantities are stored as given; only the field
     * initializer supplies the default of 1.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Stores the reference as given and accepts null; sharing the instance is harmless because
     * BigDecimal is immutable.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
    public void setSelectGoods(boolean selectGoods) {
    }

    public void setShelveState(int shelveState) {
        this.shelveState = shelveState;
    }

    public void setShopDiscountId(int shopDiscountId) {
        this.shopDiscountId = shopDiscountId;
    }

    public void setShopGroupWorkId(int shopGroupWorkId) {
        this.shopGroupWorkId = shopGroupWorkId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopSeckillId(int shopSeckillId) {
        this.shopSeckillId = shopSeckillId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    /**
     * total is a float, so a value like 0.1 is held only approximately; exact decimal arithmetic
     * needs the BigDecimal price fields.
     */
    public void setTotal(float total) {
        this.total = total;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * The list type is wildcarded, so Gson fills it with generic JSON values such as maps or
     * strings, and callers must cast the elements.
     */
    public void setValues(List<?> values) {
        this.values = values;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getAfterState() {
        return afterState;
    }

    public int getCategory() {
        return category;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getIfAdd() {
        return ifAdd;
    }

    public int getIfAfter() {
        return ifAfter;
    }

    /**
     * A missing ifLogistics key also yields 0, which reads the same as the logistics code.
     */
    public int getIfLogistics() {
        return ifLogistics;
    }

    public int getIfOversold() {
        return ifOversold;
    }

    public String getImage() {
        return image;
    }

    public int getInitPurchase() {
        return initPurchase;
    }

    /**
     * Returns 1 for a freshly built or deserialized item whose JSON lacked number.
     */
    public int getNumber() {
        return number;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * selected is the server-side int flag and is separate from the public isSelect boolean;
     * setting one does not change the other.
     */
    public int getSelected() {
        return selected;
    }

    /**
     * A missing shelveState key leaves 0, the on-shelf code in the field comment.
     */
    public int getShelveState() {
        return shelveState;
    }

    public int getShopDiscountId() {
        return shopDiscountId;
    }

    public int getShopGroupWorkId() {
        return shopGroupWorkId;
    }

    public int getShopId() {
        return shopId;
    }

    public int getShopSeckillId() {
        return shopSeckillId;
    }

    public String getSku() {
        return sku;
    }

    public int getSkuId() {
        return skuId;
    }

    /**
     * Raw stock count from the reply; nothing here compares it with number.
     */
    public int getStockNumber() {
        return stockNumber;
    }

    public float getTotal() {
        return total;
    }

    public String getValue() {
        return value;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<?> getValues() {
        return values;
    }

    @Override
    public String toString() {
        // Lists every field except originalPrice; the String fields image, productName, sku and
        // value are wrapped in single quotes, and nulls print as null.
        return "SkusDTO{" +
                "activityType=" + activityType +
                ", afterState=" + afterState +
                ", category=" + category +
                ", commentId=" + commentId +
                ", ifAdd=" + ifAdd +
                ", ifAfter=" + ifAfter +
                ", ifLogistics=" + ifLogistics +
                ", ifOversold=" + ifOversold +
                ", image='" + image + '\'' +
                ", initPurchase=" + initPurchase +
                ", number=" + number +
                ", price=" + price +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", selected=" + selected +
                ", shelveState=" + shelveState +
                ", shopDiscountId=" + shopDiscountId +
                ", shopGroupWorkId=" + shopGroupWorkId +
                ", shopId=" + shopId +
                ", shopSeckillId=" + shopSeckillId +
                ", sku='" + sku + '\'' +
                ", skuId=" + skuId +
                ", stockNumber=" + stockNumber +
                ", total=" + total +
                ", value='" + value + '\'' +
                ", weight=" + weight +
                ", values=" + values +
                ", isSelect=" + isSelect +
                ", isSelectEnable=" + isSelectEnable +
                '}';
    }
}
