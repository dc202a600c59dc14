/*
 * Pages through user group members by packing the condition map into a PostParamMap for the API
 * code um.group.queryGroupListPage and sending it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户组
 */
@Repository
public class UmGroupService extends SupperFacade {
	/**
	 * 分页条件查询用户组成员
	 * @param map -- 查询条件
	 * @return 用户组成员分页列表
	 */
	public SupQueryResult<UmGroupListReDomain> queryGroupListPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.group.queryGroupListPage");
		// The whole condition map travels as one JSON string under the key "map"; the reply is
		// bound to UmGroupListReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmGroupListReDomain.class);
	}
}
