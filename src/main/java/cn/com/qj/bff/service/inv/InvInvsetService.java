/*
 * Queries invoice settings page by page through the remote route "inv.invset.queryInvsetPage",
 * passing the condition map under the name "map" and building each returned row as
 * InvInvsetReDomain.
 */
package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.inv.InvInvsetReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发票设置
 */
@Repository
public class InvInvsetService extends SupperFacade {
	/**
	 * 分页条件查询发票设置
	 * @param map -- 查询条件
	 * @return 发票设置分页列表
	 */
	public SupQueryResult<InvInvsetReDomain> queryInvsetPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invset.queryInvsetPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, InvInvsetReDomain.class);
	}
}
