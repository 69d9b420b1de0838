/*
 * Holds only string key constants for the fields of a payment order: order id, caller info, amount
 * and creation time, product details, signing, payer and app ids, and pay type and channel. Most
 * keys are camel case, but the switch that disables SMS payment uses the key "dis_sms".
 */
package com.meizu.gamesdk.model.model;

/**
 * 支付接口参数
 */
public class MzPayParams {
    /** 游戏商品订单号*/
    public static final String ORDER_KEY_ORDER_ID = "orderId";
    /** 游戏商品订单传递参数*/
    public static final String ORDER_KEY_CP_INFO = "cpInfo";
    /**
     * Key for the order amount; no code here checks it against buyCount and perPrice.
     */
    public static final String ORDER_KEY_AMOUNT = "amount";
    /** 订单创建时间*/
    public static final String ORDER_KEY_CREATE_TIME = "createTime";
    
    /** 游戏商品id*/
    public static final String ORDER_KEY_PRODUCT_ID= "productId";
    /** 游戏商品*/
    public static final String ORDER_KEY_PRODUCT_SUBJECT = "productSubject";
    /** 游戏商品描述*/
    public static final String ORDER_KEY_PRODUCT_BODY ="productBody";
    /** 游戏商品单位*/
    public static final String ORDER_KEY_PRODUCT_UNIT = "productUnit";
    /** 数量*/
    public static final String ORDER_KEY_BUY_COUNT = "buyCount";
    /** 商品单价*/
    public static final String ORDER_KEY_PER_PRICE = "perPrice";
    
    /** 签名类型*/
    public static final String ORDER_KEY_SIGN_TYPE = "signType";
    /** 签名串*/
    public static final String ORDER_KEY_SIGN = "sign";
    /** 订单用户id*/
    public static final String ORDER_KEY_ORDER_UID = "orderUid";
    /** 订单应用id*/
    public static final String ORDER_KEY_ORDER_APPID = "orderAppid";
    /**
     * 支付类型
     */
    public static final String ORDER_KEY_PAY_TYPE = "payType";
    /** 
     * 支付渠道
     */
    public static final String ORDER_KEY_PAY_CHANNEL = "payChannel";
    /**
     * 是否禁用短代支付
     */
    public static final String ORDER_KEY_DISABLE_PAY_TYPE_SMS = "dis_sms";
}
