/*
 * Forwards order calls to the remote "oc.contract" routes: creating orders, fetching one order,
 * reading the settings for an order type, and paging orders. Each method packs its arguments into
 * a PostParamMap and sends it through the inherited htmlIBaseService. Creation gets back a message
 * bean, and the reads get back typed objects or a page.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单
 */
@Repository
public class OcContractService extends SupperFacade {
	/**
	 * 生成订单
	 * @param orderDomainList -- 订单
	 * @param shoppingType -- 订单类型
	 * @param userSession -- 下单用户
	 * @param proappCode -- 应用编码
	 * @param oauthEnvCode -- 认证环境编码
	 * @param map -- 扩展属性
	 * @return dataObj为新订单号
	 */
	public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String shoppingType, UserSession userSession,
			String proappCode, String oauthEnvCode, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.contract.createOcOrder");
		// The whole list goes out in one request with one shopping type and one user session, so
		// every order created by a single call shares that type and session.
		pmap.putParamToJson("orderDomainList", orderDomainList);
		pmap.putParam("shoppingType", shoppingType);
		// The whole UserSession object goes into the request rather than a single user code.
		// BaseInterUtil.getUserSession reads one from the HTTP session and can return null.
		pmap.putParamToJson("userSession", userSession);
		pmap.putParam("proappCode", proappCode);
		pmap.putParam("oauthEnvCode", oauthEnvCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据订单号查询订单(含商品)
	 * @param map -- tenantCode、contractBillcode
	 * @return 订单
	 */
	public OcContractReDomain getContractByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.contract.getContractByCode");
		// The lookup keys travel inside a map instead of as separate parameters, so a missing key
		// is not caught here.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
	}

	/**
	 * 查询订单类型设置
	 * @param shoppingType -- 订单类型
	 * @param tenantCode -- 租户编码
	 * @return 结算方式与付款方式
	 */
	public TypeBean getOcSetting(String shoppingType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.contract.getOcSetting");
		pmap.putParam("shoppingType", shoppingType);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, TypeBean.class);
	}

	/**
	 * 分页条件查询订单
	 * @param map -- 查询条件
	 * @return 订单分页列表
	 */
	public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.contract.queryContractPageReDomain");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}
}
