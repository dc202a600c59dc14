/*
 * Reads delivery orders and their goods lines from a remote service. Each method names an API code
 * in a PostParamMap and sends it through the inherited htmlIBaseService. The code lookup returns
 * one SgSendgoodsReDomain, while the two page queries return SupQueryResult pages of orders or of
 * goods lines.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发货单
 */
@Repository
public class SgSendgoodsService extends SupperFacade {
	/**
	 * 根据编码查询发货单(含商品)
	 * @param tenantCode -- 租户编码
	 * @param sendgoodsCode -- 发货单(含商品)编码
	 * @return 发货单(含商品)
	 */
	public SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sendgoodsCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"sg.sendgoods.getSendgoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		// Tenant code goes before the order code, matching the argument order of
		// getSendgoodsByCode.
		pmap.putParam("sendgoodsCode", sendgoodsCode);
		return htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
	}

	/**
	 * 分页条件查询发货单
	 * @param map -- 查询条件
	 * @return 发货单分页列表
	 */
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"sg.sendgoods.querySendgoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
	}

	/**
	 * 分页条件查询发货单商品
	 * @param map -- 查询条件
	 * @return 发货单商品分页列表
	 */
	public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"sg.sendgoods.querySendgoodsGoodsPage");
		// Same condition-map shape as querySendgoodsPage, but with a different API code and
		// SgSendgoodsGoodsReDomain as the element type.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
	}
}
