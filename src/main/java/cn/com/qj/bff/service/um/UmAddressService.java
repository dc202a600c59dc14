/*
 * Manages delivery addresses through a remote um.address API: save, a filtered page query, a state
 * change, and a list of one member's addresses. Each method fills a PostParamMap and sends it via
 * the inherited htmlIBaseService. It uses sendMesReBean for writes, sendReSupObject for the page
 * and sendReList for the plain list.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 收货地址
 */
@Repository
public class UmAddressService extends SupperFacade {
	/**
	 * 保存收货地址
	 * @param umAddressDomain -- 收货地址
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveAddress(UmAddressDomain umAddressDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.address.saveAddress");
		// The whole UmAddressDomain is sent under one key through putParamToJson.
		pmap.putParamToJson("umAddressDomain", umAddressDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页条件查询收货地址
	 * @param map -- 查询条件
	 * @return 收货地址分页列表
	 */
	public SupQueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.address.queryAddressPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmAddressReDomain.class);
	}

	/**
	 * 更新收货地址状态
	 * @param addressId -- 收货地址ID
	 * @param dataState -- 要更新的状态
	 * @param oldDataState -- 原状态
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateAddressState(Integer addressId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.address.updateAddressState");
		pmap.putParam("addressId", addressId);
		// Target state and old state are both sent. For example, updateAddressState(7, 1, 0) asks
		// to move address 7 from state 0 to state 1.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询会员的收货地址
	 * @param memberCode -- 会员编码(地址的userCode)
	 * @param tenantCode -- 租户编码
	 * @return 收货地址列表
	 */
	public List<UmAddressReDomain> queryAddressBymerberCode(String memberCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.address.queryAddressBymerberCode");
		// The key is memberCode while the API code spells merberCode. The method returns a List
		// rather than a page, and only the member and tenant codes are sent.
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendReList(pmap, UmAddressReDomain.class);
	}
}
