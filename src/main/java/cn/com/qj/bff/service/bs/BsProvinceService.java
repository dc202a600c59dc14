/*
 * Pages through provinces by packing the condition map into a PostParamMap for the API code
 * bs.province.queryProvincePage and sending it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.bs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.bs.BsProvinceReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 省份
 */
@Repository
public class BsProvinceService extends SupperFacade {
	/**
	 * 分页条件查询省份
	 * @param map -- 查询条件
	 * @return 省份分页列表
	 */
	public SupQueryResult<BsProvinceReDomain> queryProvincePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"bs.province.queryProvincePage");
		// The whole condition map travels as one JSON string under the key "map"; the reply is
		// bound to BsProvinceReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsProvinceReDomain.class);
	}
}
