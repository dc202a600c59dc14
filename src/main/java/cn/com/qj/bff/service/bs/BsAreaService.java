/*
 * Pages through areas by packing the condition map into a PostParamMap for the API code
 * bs.area.queryAreaPage and sending it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.bs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.bs.BsAreaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 区域
 */
@Repository
public class BsAreaService extends SupperFacade {
	/**
	 * 分页条件查询区域
	 * @param map -- 查询条件
	 * @return 区域分页列表
	 */
	public SupQueryResult<BsAreaReDomain> queryAreaPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"bs.area.queryAreaPage");
		// The whole condition map travels as one JSON string under the key "map"; the reply is
		// bound to BsAreaReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BsAreaReDomain.class);
	}
}
