/*
 * Pages through the goods of invoice lists still to be issued by packing the condition map into a
 * PostParamMap for the API code inv.invlistGoods.queryInvlistGoodsPage and sending it through the
 * inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.inv.InvInvlistGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 待开发票清单商品
 */
@Repository
public class InvInvlistGoodsService extends SupperFacade {
	/**
	 * 分页条件查询待开发票清单商品
	 * @param map -- 查询条件
	 * @return 待开发票清单商品分页列表
	 */
	public SupQueryResult<InvInvlistGoodsReDomain> queryInvlistGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlistGoods.queryInvlistGoodsPage");
		// The whole condition map travels as one JSON string under the key "map"; the reply is
		// bound to InvInvlistGoodsReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, InvInvlistGoodsReDomain.class);
	}
}
