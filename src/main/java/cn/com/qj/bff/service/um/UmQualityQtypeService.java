/*
 * Pages through qualification types by packing the condition map into a PostParamMap for the API
 * code um.qualityQtype.queryQualityQtypePage and sending it through the inherited
 * htmlIBaseService.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmQualityQtypeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 资质类型
 */
@Repository
public class UmQualityQtypeService extends SupperFacade {
	/**
	 * 分页条件查询资质类型
	 * @param map -- 查询条件
	 * @return 资质类型分页列表
	 */
	public SupQueryResult<UmQualityQtypeReDomain> queryQualityQtypePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.qualityQtype.queryQualityQtypePage");
		// The whole condition map travels as one JSON string under the key "map"; the reply is
		// bound to UmQualityQtypeReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmQualityQtypeReDomain.class);
	}
}
