/*
 * Reads SKUs remotely by numeric id, by tenant and SKU code, or as a filtered page; each method
 * builds a PostParamMap and passes it to the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品SKU
 *
 */
@Repository
public class RsSkuService extends SupperFacade {
	/** 根据SKU ID查询SKU */
	public RsSkuReDomain getSku(Integer skuId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.sku.getSku");
		// getSku sends only the id, with no tenant code, unlike getSkuByCode below.
		pmap.putParam("skuId", skuId);
		return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}

	/** 根据SKU代码查询SKU */
	public RsSkuReDomain getSkuByCode(String tenantCode, String skuCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.sku.getSkuByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("skuCode", skuCode);
		return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}

	/** 分页条件查询SKU */
	public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.sku.querySkuPage");
		// The filter map is passed whole under the key "map", and the reply is read as a page of
		// RsSkuReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
	}
}
