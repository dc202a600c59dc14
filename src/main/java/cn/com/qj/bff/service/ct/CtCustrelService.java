/*
 * Reads customer relations page by page and saves a single relation, each time by building a
 * PostParamMap for its API code, putting the argument in as JSON and sending it through the
 * inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.ct;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 客户关系
 */
@Repository
public class CtCustrelService extends SupperFacade {
	/**
	 * 分页条件查询客户关系
	 * @param map -- 查询条件
	 * @return 客户关系分页列表
	 */
	public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ct.custrel.queryCustrelPage");
		// The condition map travels as one JSON string under the key "map"; the reply is bound to
		// CtCustrelReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CtCustrelReDomain.class);
	}

	/**
	 * 保存客户关系
	 * @param ctCustrelDomain -- 客户关系
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveCustrel(CtCustrelDomain ctCustrelDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"ct.custrel.saveCustrel");
		// The domain is serialised to JSON under "ctCustrelDomain", and sendMesReBean returns the
		// outcome as an HtmlJsonReBean instead of a typed result.
		pmap.putParamToJson("ctCustrelDomain", ctCustrelDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
