/*
 * Reads sales forecasts remotely, one by id or a filtered page, by sending a PostParamMap through
 * the inherited htmlIBaseService and mapping the reply to StSaleforecastReDomain.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.st.StSaleforecastReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 销售预测
 */
@Repository
public class StSaleforecastService extends SupperFacade {
	/**
	 * 根据ID查询销售预测
	 * @param saleforecastId -- 销售预测ID
	 * @return 销售预测
	 */
	public StSaleforecastReDomain getSaleforecast(Integer saleforecastId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"st.saleforecast.getSaleforecast");
		// Lookup is by numeric id alone; no tenant code is added to the request.
		pmap.putParam("saleforecastId", saleforecastId);
		return htmlIBaseService.senReObject(pmap, StSaleforecastReDomain.class);
	}

	/**
	 * 分页条件查询销售预测
	 * @param map -- 查询条件
	 * @return 销售预测分页列表
	 */
	public SupQueryResult<StSaleforecastReDomain> querySaleforecastPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"st.saleforecast.querySaleforecastPage");
		// All conditions go inside the one map sent under the key "map"; the method adds nothing
		// of its own.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, StSaleforecastReDomain.class);
	}
}
