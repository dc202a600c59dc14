/*
 * Holds one user delivery address: the owning user and tenant, the recipient and phone, a
 * default-address flag, province, city, area and road codes with most of their names, a free-text
 * detail and a map position, plus an id and a state. All fields are stored and returned as given;
 * nothing here checks that codes and names agree or that a user has only one default address.
 * UmAddressDomainBean extends it with a dealer code for imported addresses.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 用户地址 */
public class UmAddressDomain extends BaseDomain implements Serializable {
	private Integer addressId;
	private String tenantCode;	//租户
	private String userCode;	//用户编码
	private String userName;	//用户名称
	private String addressMember;	//收货人
	private String addressPhone;	//收货人电话
	/**
	 * Held as a String, not a boolean, so callers test it against whatever text code is in use;
	 * null means no value was set.
	 */
	private String addressDefault;	//是否默认地址
	private String provinceCode;	//省编码
	private String provinceName;	//省名称
	private String cityCode;	//市编码
	private String cityName;	//市名称
	/**
	 * Unlike province, city and road, no matching area name field is declared in this class.
	 */
	private String areaCode;	//区县编码
	private String roadCode;	//街道编码
	private String roadName;	//街道名称
	private String addressDetail;	//详细地址
	/**
	 * Stored as one opaque String; this class does not split it into coordinates or check its
	 * format.
	 */
	private String addressMap;	//地图位置
	/**
	 * Boxed Integer; null until set, so guard before unboxing.
	 */
	private Integer dataState;	//状态

	public Integer getAddressId() {
		return addressId;
	}

	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAddressMember() {
		return addressMember;
	}

	public void setAddressMember(String addressMember) {
		this.addressMember = addressMember;
	}

	public String getAddressPhone() {
		return addressPhone;
	}

	public void setAddressPhone(String addressPhone) {
		this.addressPhone = addressPhone;
	}

	public String getAddressDefault() {
		return addressDefault;
	}

	public void setAddressDefault(String addressDefault) {
		this.addressDefault = addressDefault;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getAddressMap() {
		return addressMap;
	}

	public void setAddressMap(String addressMap) {
		this.addressMap = addressMap;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
