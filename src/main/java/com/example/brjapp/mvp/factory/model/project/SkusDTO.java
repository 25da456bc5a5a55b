/*
 * Maps one product SKU JSON object through Gson onto int codes and ids, BigDecimal prices, float
 * total and weight, text fields and a raw list. It also has two public selection flags that no
 * annotation ties to a JSON key. No method computes one value from another: setters store exactly
 * what they are given, and toString is the only member that does more than get or set.
 */
package com.example.brjapp.mvp.factory.model.project;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品sku实体类
 */
public class SkusDTO implements Serializable {

    /**
     * These int codes and ids have no initializer, so a JSON key that is absent or null leaves 0.
     * That cannot be told apart from a 0 the server sent.
     */
    @SerializedName("activityType")
    private int activityType;
    @SerializedName("afterState")
    private int afterState;
    @SerializedName("category")
    private int category;
    @SerializedName("commentId")
    private int commentId;
    /**
     * The if-prefixed values are ints, not booleans. A JSON true or false in these keys fails
     * Gson's int parsing with a syntax exception, so the JSON must carry numbers here.
     */
    @SerializedName("ifAdd")
    private int ifAdd;
    @SerializedName("ifAfter")
    private int ifAfter;
    @SerializedName("ifLogistics")
    private int ifLogistics;
    @SerializedName("ifOversold")
    private int ifOversold;
    /**
     * 图片
     */
    @SerializedName("image")
    private String image;
    @SerializedName("initPurchase")
    private int initPurchase;
    /**
     * 数量
     */
    @SerializedName("number")
    private int number = 1;
    /**
     * 价格
     */
    @SerializedName("price")
    private BigDecimal price;
    /**
     * 原价
     */
    @SerializedName("originalPrice")
    private BigDecimal originalPrice;
    @SerializedName("productId")
    private int productId;
    /**
     * 商品名字
     */
    @SerializedName("productName")
    private String productName;
    /**
     * 是否选中
     */
    @SerializedName("selected")
    private int selected;
    @SerializedName("shelveState")
    private int shelveState;
    @SerializedName("shopDiscountId")
    private int shopDiscountId;
    @SerializedName("shopGroupWorkId")
    private int shopGroupWorkId;
    @SerializedName("shopId")
    private int shopId;
    @SerializedName("shopSeckillId")
    private int shopSeckillId;
    @SerializedName("sku")
    private String sku;
    @SerializedName("skuId")
    private int skuId;
    @SerializedName("stockNumber")
    private int stockNumber;
    /**
     * 价格总计
     */
    @SerializedName("total")
    private float total;
    @SerializedName("value")
    private String value;
    @SerializedName("weight")
    private float weight;
    /**
     * Declared as List<?>, so Gson builds the elements with its generic object handling. JSON
     * objects become maps and JSON numbers become Double, so 2 reads back as 2.0.
     */
    @SerializedName("values")
    private List<?> values;
    public boolean isSelectEnable = true;
    public boolean isSelect;

    public void setSelectGoods(boolean selectGoods) {
    }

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

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Like price, a BigDecimal that stays null when its key is absent from the JSON.
     */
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

    /**
     * Changes only the int field and leaves the boolean isSelect untouched; neither follows the
     * other.
     */
    public void setSelected(int selected) {
        this.selected = selected;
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
     * Stores the value as given, and nothing here multiplies price by number. After setNumber or
     * setPrice, total stays unchanged until set again; for example, price 19.90 with number 3
     * needs total set to 59.7 separately, which float holds only approximately.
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
     * Returns 1 for a fresh object and when the JSON has no "number" key. The implicit no-arg
     * constructor runs the initializer before Gson fills fields, and Gson skips JSON null for
     * primitive fields.
     */
    public int getNumber() {
        return number;
    }

    /**
     * BigDecimal keeps scale, so 19.90 and 19.9 are unequal under equals() but equal under
     * compareTo(). Use compareTo when comparing prices.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getSelected() {
        return selected;
    }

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

    public List<?> getValues() {
        return values;
    }

    /**
     * Builds its text straight from the fields, quoting string values. BigDecimal prints with its
     * scale, so 19.90 shows as price=19.90, while a float total of 59.7 shows as total=59.7.
     * originalPrice does not appear in the output.
     */
    @Override
    public String toString() {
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
