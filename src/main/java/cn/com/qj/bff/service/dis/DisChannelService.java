/*
 * Pages through channels by packing the condition map into a PostParamMap for the API code
 * dis.channel.queryChannelPage and sending it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道
 */
@Repository
public class DisChannelService extends SupperFacade {
	/**
	 * 分页条件查询渠道
	 * @param map -- 查询条件
	 * @return 渠道分页列表
	 */
	public SupQueryResult<DisChannelReDomain> queryChannelPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"dis.channel.queryChannelPage");
		// The whole condition map travels as one JSON string under the key "map"; the reply is
		// bound to DisChannelReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, DisChannelReDomain.class);
	}
}
