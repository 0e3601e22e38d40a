/*
 * Holds one product row of a cart list: identifiers, image, quantity, prices, stock, status, shop
 * data and spec entries as strings, plus UI state (a position array and selection and first/last
 * flags). Most accessors pass fields straight through. The company, market and total-amount price
 * getters instead return the stored text after StringConvertUtil.parseStringToTwoSpotString, and
 * getSpeci flattens the spec list into one string, so these values differ from what their setters
 * took.
 */
package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.framework.tools.StringConvertUtil;

import java.util.List;

public class shoppingCartsearchProductListproductProductData extends HttpEntity{
    private String businessID;
    private String image;
    private List<shoppingCartsearchProductListproductSpeci> speci;
    private String quantity;
    private String productName;
    private String productNO;
    private String buyerID;
    private String totalAmount;
    private String CompanyPrice;
    private String CompanyNum;
    private String classID;
    private String marketPrice;
    private String shopName;
    private String status;
    private String stock;
    private String isDelivery;
    /**
     * Stored by reference with no length or content check; getPosition returns the same array, so
     * a caller that writes into it changes this row.
     */
    private int[] position;
    /**
     * Both selection flags start true, so a freshly built row counts as checked until a setter
     * clears it. Nothing here links innerIsCheck to outerIsCheck or to the group's outerisCheck.
     */
    private boolean innerIsCheck =true;
    private boolean outerIsCheck =true;
    /**
     * isCompanyFirst and isCompanyLast default to false; their accessors drop the field's "is", as
     * in isCompanyFirst() and setCompanyFirst(boolean).
     */
    private boolean isCompanyFirst;

    private boolean isCompanyLast;
    private String shopProvinceID;
    private String sellRange;
    private String shopStatus;


    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public String getCompanyNum() {
        return CompanyNum;
    }

    public void setCompanyNum(String companyNum) {
        CompanyNum = companyNum;
    }

    public String getCompanyPrice() {
        // Returns StringConvertUtil.parseStringToTwoSpotString applied to the raw CompanyPrice, so
        // the value read can differ from the value set; getMarketPrice and getTotalAmount take the
        // same path.
        return StringConvertUtil.parseStringToTwoSpotString(CompanyPrice);
    }

    public void setCompanyPrice(String companyPrice) {
        CompanyPrice = companyPrice;
    }

    public boolean isCompanyLast() {
        return isCompanyLast;
    }

    public void setCompanyLast(boolean companyLast) {
        isCompanyLast = companyLast;
    }

    public String getShopProvinceID() {
        return shopProvinceID;
    }

    public void setShopProvinceID(String shopProvinceID) {
        this.shopProvinceID = shopProvinceID;
    }

    public String getSellRange() {
        return sellRange;
    }

    public void setSellRange(String sellRange) {
        this.sellRange = sellRange;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 将规格拼接为 "名称: 值 " 形式的字符串
     */
    public String getSpeci() {
        // This empty string is returned unchanged when speci is null or has no entries, so callers
        // never get null from this method.
        String tempString="";
        if(speci!=null&&speci.size()>0) {
            for (int i = 0; i < speci.size(); i++) {
                // Each entry appends its name, a colon, a space, its value and a trailing space.
                // So entries Color/Red and Size/L give "Color: Red Size: L " with one space left
                // at the end, and a null name or value appears as the text null.
                tempString += speci.get(i).getSpeciName() + ": " + speci.get(i).getSpeciValueName() + " ";
            }
        }
        return tempString;
    }

    public void setSpeci(List<shoppingCartsearchProductListproductSpeci> speci) {
        this.speci = speci;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int[] getPosition() {
        return position;
    }

    public void setPosition(int[] position) {
        this.position = position;
    }

    public boolean isInnerIsCheck() {
        return innerIsCheck;
    }

    public void setInnerIsCheck(boolean innerIsCheck) {
        this.innerIsCheck = innerIsCheck;
    }

    public boolean isOuterIsCheck() {
        return outerIsCheck;
    }

    public void setOuterIsCheck(boolean outerIsCheck) {
        this.outerIsCheck = outerIsCheck;
    }

    public boolean isCompanyFirst() {
        return isCompanyFirst;
    }

    public void setCompanyFirst(boolean companyFirst) {
        isCompanyFirst = companyFirst;
    }

    /**
     * 市场价格
     */
    public String getMarketPrice() {
        // setMarketPrice stores the text as given, but this returns the converted form, so passing
        // getMarketPrice back into setMarketPrice stores the converted text.
        return StringConvertUtil.parseStringToTwoSpotString(marketPrice);
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getTotalAmount() {
        return StringConvertUtil.parseStringToTwoSpotString(totalAmount);
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Stores the raw text; getTotalAmount converts it on each read, not here.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNO() {
        return productNO;
    }

    public void setProductNO(String productNO) {
        this.productNO = productNO;
    }

    public String getBuyerID() {
        return buyerID;
    }

    public void setBuyerID(String buyerID) {
        this.buyerID = buyerID;
    }
}
