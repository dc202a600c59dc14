/*
 * Pushes data to an external OA system through two remote routes, one for a rebate grant
 * application and one for distributor information. Each method sends its whole domain object under
 * a single name and returns the message bean from htmlIBaseService; nothing is changed locally.
 */
package cn.com.qj.bff.service.mh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mh.GrantDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;

import org.springframework.stereotype.Repository;

/**
 * 外部系统(OA)对接
 */
@Repository
public class ExService extends SupperFacade {
	/**
	 * 发送到OA：返利发放申请
	 * @param grantDomain -- 返利发放申请
	 * @return 是否成功
	 */
	public HtmlJsonReBean sendGrantToOa(GrantDomain grantDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mh.ex.sendGrantToOa");
		pmap.putParamToJson("grantDomain", grantDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 发送到OA：经销商信息
	 * @param umUserDomainBean -- 经销商信息
	 * @return 是否成功
	 */
	public HtmlJsonReBean sendUserinfoToOa(UmUserDomainBean umUserDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mh.ex.sendUserinfoToOa");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
