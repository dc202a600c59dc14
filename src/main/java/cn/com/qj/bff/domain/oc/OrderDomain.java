/*
 * Carries a large set of order values as a serializable bean: codes and names for channels,
 * parties, company, department and employee, delivery details, money amounts as BigDecimal, dates,
 * and lists of related sku, package, settlement and other items. Each field is reached through a
 * plain getter and setter that neither copies nor checks what it is given, so lists and Dates are
 * shared by reference with the caller and every field stays null until set. Many fields carry a
 * @ColumnName label, while several, such as appmanageIcode, contractType, areaCode and the list
 * fields, carry none. This class extends the BaseDomain from the suppercore package, not the one
 * from the esb transformer package.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The lists of nested domain types are fields too, so serializing an order also writes every list
 * element, and each element type must itself be serializable for that to succeed.
 */
public class OrderDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version id; streams written with a different value fail to deserialize,
	 * so keep it unchanged while older serialized orders must still be read.
	 */
	private static final long serialVersionUID = -8267488615079066308L;
	/**
	 * //关联单号
	 */
	@ColumnName("关联单据号")
	private String contractNbillcode;


	private String appmanageIcode;
	private String contractNbbillcode;

	/**
	 * Declared without private, so code in the same package can read or replace this list directly
	 * as well as through its accessors.
	 */
	List<OcContractproDomain> ocContractproDomainList;

	private String goodsClass;
	/**
	 * //订单性质
	 */
	@ColumnName("订单性质")
	private String contractProperty;
	/**
	 * Holds the order-type attribute as free text; nothing in this class restricts it to the kinds
	 * the label names.
	 */
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;
	/**
	 * The settlement method is a String, so any check that it is full payment, deposit or
	 * financing has to happen outside this class.
	 */
	@ColumnName("结算方式全款订金融资")
	private String contractBlance;
	/**
	 * The payment mode is also plain text; on-line versus off-line is not encoded as an enum or
	 * flag here.
	 */
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	@ColumnName("提货方式")
	private String contractPumode;
	@ColumnName("合同备注")
	private String contractRemark;
	@ColumnName("发票信息")
	private String contractInvoice;
	/**
	 * Logistics cost is a BigDecimal, so amounts keep exact decimal digits; compare values with
	 * compareTo, because equals also compares scale and treats 5.0 and 5.00 as different.
	 */
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;
	@ColumnName("收货人")
	private String goodsReceiptMem;
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;
	@ColumnName("配送商")
	private String goodsSupplierName;
	@ColumnName("配送商")
	private String goodsSupplierCode;
	/**
	 * 分销渠道代码
	 **/
	@ColumnName("分销渠道代码")
	private String channelCode;
	/**
	 * 分销渠道名称
	 **/
	@ColumnName("分销渠道名称")
	private String channelName;
	/**
	 * The field name starts with a capital P, unlike the others, yet the accessors still expose it
	 * as the pmChannelCode bean property, since that name comes from getPmChannelCode.
	 */
	@ColumnName("营销分销渠道代码")
	private String PmChannelCode;
	@ColumnName("频道代码")
	private String mschannelCode;
	@ColumnName("频道名称")
	private String mschannelName;
	/**
	 * contractType, areaCode and areaName have no label, and the areaName accessors are placed
	 * after the date accessors, away from areaCode's.
	 */
	private String contractType;
	private String areaCode;
	private String areaName;
	/**
	 * The taxed sale amount and the final amount below are separate fields; nothing in this class
	 * derives one from the other, so a caller that changes one must set the other itself.
	 */
	@ColumnName("销售含税金额")
	private BigDecimal contractInmoney;
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;
	private String contractShow;
	private String ddTypeCurrency;
	private String contractAppraise; //评价
	/**
	 * Each list field starts as null, not as an empty list, so a caller iterating one must check
	 * for null first.
	 */
	private List<PackageDomain> packageList;
	/**
	 * Unlike the two lists that follow, which hold SkuDomain objects, this one holds Integer
	 * values.
	 */
	private List<Integer> shoppingGoodsIdList;
	private List<SkuDomain> skuIdList;
	private List<SkuDomain> giftSkuIdList;
	private List<String> pmUserOrderList;
	/**
	 * A text field with no label, stored separately from packageList; no code here keeps the two
	 * consistent.
	 */
	private String packageMode;
	@ColumnName("供应商")
	private String memberGcode;
	@ColumnName("供应商")
	private String memberGname;
	/**
	 * Settlement entries, null until set and shared by reference with whoever supplied the list.
	 */
	private  List<OcContractSettlDomain> ocContractSettlList;
	/**
	 * Each Date field stores the caller's Date object itself, so a later setTime on that object
	 * changes this order's value as well.
	 */
	@ColumnName("付款截止日期")
	private Date contractPaydate;

	@ColumnName("单价优惠说明")
	private String goodsPbillno;
	@ColumnName("总额优惠说明")
	private String goodsPmbillno;
	@ColumnName("供应商代码")
	private String memberCcode;
	@ColumnName("供应商名称")
	private String memberCname;
	/**
	 * The effective cut-off date and the validity date below are independent; no ordering between
	 * them is checked here.
	 */
	@ColumnName("生效截止日期")
	private Date contractEffectivedate;
	@ColumnName("订单有效日期")
	private Date contractValidate;
	@ColumnName("公司代码")
	private String companyCode;
	@ColumnName("公司简称")
	private String companyShortname;
	@ColumnName("部门代码")
	private String departCode;
	@ColumnName("部门简称")
	private String departShortname;
	@ColumnName("员工代码")
	private String employeeCode;
	@ColumnName("员工名称")
	private String employeeName;

	/**
	 * An unlabelled text field and the last one declared; its accessors end the class.
	 */
	private String contractUserurl;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	/**
	 * Returns the held list itself, so adding to or removing from the result changes this order's
	 * contents.
	 */
	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getPmChannelCode() {
		return PmChannelCode;
	}

	/**
	 * Assigns without this. because the parameter pmChannelCode and the field PmChannelCode differ
	 * in case, so the parameter does not shadow the field.
	 */
	public void setPmChannelCode(String pmChannelCode) {
		PmChannelCode = pmChannelCode;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getContractShow() {
		return contractShow;
	}

	public void setContractShow(String contractShow) {
		this.contractShow = contractShow;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getContractAppraise() {
		return contractAppraise;
	}

	public void setContractAppraise(String contractAppraise) {
		this.contractAppraise = contractAppraise;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	/**
	 * Stores the amount unchanged; no rounding or scale is applied, so 12.5 stays at scale 1 and
	 * 12.50 stays at scale 2.
	 */
	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public List<SkuDomain> getGiftSkuIdList() {
		return giftSkuIdList;
	}

	/**
	 * Keeps the caller's list instance, so the gift list here and the one the caller holds are the
	 * same object.
	 */
	public void setGiftSkuIdList(List<SkuDomain> giftSkuIdList) {
		this.giftSkuIdList = giftSkuIdList;
	}

	public List<String> getPmUserOrderList() {
		return pmUserOrderList;
	}

	/**
	 * Holds String values only; a null argument simply clears the field.
	 */
	public void setPmUserOrderList(List<String> pmUserOrderList) {
		this.pmUserOrderList = pmUserOrderList;
	}

	public List<SkuDomain> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<SkuDomain> skuIdList) {
		this.skuIdList = skuIdList;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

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

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public List<PackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<PackageDomain> packageList) {
		this.packageList = packageList;
	}

	public List<Integer> getShoppingGoodsIdList() {
		return shoppingGoodsIdList;
	}

	/**
	 * Stores the given list of Integer values without copying it.
	 */
	public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
		this.shoppingGoodsIdList = shoppingGoodsIdList;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public Date getContractPaydate() {
		return contractPaydate;
	}

	/**
	 * Accepts null, which clears the payment deadline; no check is made against the effective or
	 * validity dates.
	 */
	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public String getGoodsPbillno() {
		return goodsPbillno;
	}

	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	public Date getContractValidate() {
		return contractValidate;
	}

	/**
	 * Stores the given Date reference unchanged, with no check against contractEffectivedate.
	 */
	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getContractUserurl() {
		return contractUserurl;
	}

	/**
	 * Stores the string as given; no format check of any kind is made.
	 */
	public void setContractUserurl(String contractUserurl) {
		this.contractUserurl = contractUserurl;
	}
}
