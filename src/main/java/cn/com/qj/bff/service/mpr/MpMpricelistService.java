/*
 * Records one price-change log entry by sending it to the remote route
 * "mpr.mpricelist.saveMpMpricelist" and returning the message bean from htmlIBaseService.
 */
package cn.com.qj.bff.service.mpr;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpricelistReDomain;

import org.springframework.stereotype.Repository;

/**
 * 价格变更流水
 */
@Repository
public class MpMpricelistService extends SupperFacade {
	/**
	 * 保存价格变更流水
	 * @param mpMpricelistDomain -- 价格变更流水
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveMpMpricelist(MpMpricelistReDomain mpMpricelistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mpricelist.saveMpMpricelist");
		// The entry is sent whole under the name "mpMpricelistDomain", and nothing is filled in or
		// checked before sending.
		pmap.putParamToJson("mpMpricelistDomain", mpMpricelistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
