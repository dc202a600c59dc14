/*
 * Carries a flat set of values between layers as a serializable bean: a numeric id and state, and
 * string codes, names, a URL and text, each reached only through its own getter and setter. No
 * method reads another field or checks its input, so every field starts null and keeps whatever a
 * caller last set, null included. Most fields carry a @ColumnName label from the service library,
 * but the id, the number and the seven fields declared after the text field carry none. The class
 * extends the BaseDomain from the esb transformer package, so any behaviour beyond the accessors
 * comes from there.
 */
package cn.com.qj.bff.domain.mh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Every field declared here is a String or an Integer, both of which Java serialization can write,
 * so no field needs to be marked transient.
 */
public class VdFaccountOuterCtrlDomainMH extends BaseDomain implements Serializable {
        /**
         * Fixed version id for Java serialization; changing it makes streams written with the old
         * value fail to deserialize with an InvalidClassException.
         */
        private static final long serialVersionUID = 1170345463885341705L;
    /**
     * Boxed Integer rather than int, so the id can be null before a record has one; unboxing a
     * null value into an int would throw a NullPointerException.
     */
    private Integer faccountOuterCtrlId;

    private String faccountOuterCtrlNo;

    /**
     * 模板批次号
     */
    @ColumnName("模板批次号")
    private String faccountDefBatchcode;

    /**
     * 回调状态
     */
    @ColumnName("回调状态")
    private Integer faccountOuterCtrlState;

    /**
     * 地址
     */
    @ColumnName("回调地址")
    private String faccountOuterCtrlCallurl;

    /**
     * 外部业务号
     */
    @ColumnName("相关业务号")
    private String faccountOuterCtrlExno;

    /**
     * 商户代码
     */
    @ColumnName("商户代码")
    private String merchantCode;
    /**
     * 商家名称
     */
    @ColumnName("商家名称")
    private String merchantName;

    /**
     * 科目代码
     */
    @ColumnName("科目代码")
    private String faccountTitileCode;


    /**
     * 开户请求号
     */
    @ColumnName("开户请求号")
    private String faccountReqno;


    /**
     * 支付渠道编码
     */
    @ColumnName("支付渠道编码")
    private String fchannelCode;


    /**
     *
     * 渠道分类代码
     */
    @ColumnName("渠道分类代码")
    private String fchannelClassifyCode;


    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * 回调文本
     */
    @ColumnName("回调状态")
    private String faccountOuterCtrlCalltxt;
    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberMcode;
    private String memberMname;
    private String memberCode;
    private String memberName;

    /**
     * Returns the stored reference as is; the value is null until setChannelCode has been called.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Returns the boxed id as stored; a caller that assigns it to an int must check for null
     * first.
     */
    public Integer getFaccountOuterCtrlId() {
        return faccountOuterCtrlId;
    }

    public void setFaccountOuterCtrlId(Integer faccountOuterCtrlId) {
        this.faccountOuterCtrlId = faccountOuterCtrlId;
    }

    public String getFaccountOuterCtrlNo() {
        return faccountOuterCtrlNo;
    }

    public void setFaccountOuterCtrlNo(String faccountOuterCtrlNo) {
        this.faccountOuterCtrlNo = faccountOuterCtrlNo;
    }

    public String getFaccountDefBatchcode() {
        return faccountDefBatchcode;
    }

    public void setFaccountDefBatchcode(String faccountDefBatchcode) {
        this.faccountDefBatchcode = faccountDefBatchcode;
    }

    /**
     * Returns the boxed state; comparing it with == against another Integer tests identity, so use
     * equals, or unbox after a null check.
     */
    public Integer getFaccountOuterCtrlState() {
        return faccountOuterCtrlState;
    }

    public void setFaccountOuterCtrlState(Integer faccountOuterCtrlState) {
        this.faccountOuterCtrlState = faccountOuterCtrlState;
    }

    public String getFaccountOuterCtrlCallurl() {
        return faccountOuterCtrlCallurl;
    }

    /**
     * Stores the URL string exactly as given, with no format, blank or null check.
     */
    public void setFaccountOuterCtrlCallurl(String faccountOuterCtrlCallurl) {
        this.faccountOuterCtrlCallurl = faccountOuterCtrlCallurl;
    }

    public String getFaccountOuterCtrlExno() {
        return faccountOuterCtrlExno;
    }

    public void setFaccountOuterCtrlExno(String faccountOuterCtrlExno) {
        this.faccountOuterCtrlExno = faccountOuterCtrlExno;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getFaccountTitileCode() {
        return faccountTitileCode;
    }

    public void setFaccountTitileCode(String faccountTitileCode) {
        this.faccountTitileCode = faccountTitileCode;
    }

    public String getFaccountReqno() {
        return faccountReqno;
    }

    public void setFaccountReqno(String faccountReqno) {
        this.faccountReqno = faccountReqno;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getFaccountOuterCtrlCalltxt() {
        return faccountOuterCtrlCalltxt;
    }

    /**
     * Stores the text as given; no length limit or trimming is applied here.
     */
    public void setFaccountOuterCtrlCalltxt(String faccountOuterCtrlCalltxt) {
        this.faccountOuterCtrlCalltxt = faccountOuterCtrlCalltxt;
    }

    /**
     * The merchantName accessors sit at the end of the class, apart from merchantCode's, although
     * the two fields are declared next to each other.
     */
    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
