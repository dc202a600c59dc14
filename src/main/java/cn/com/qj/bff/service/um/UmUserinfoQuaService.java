/*
 * Reads a filtered page of user qualifications and saves a batch of them through a remote
 * um.userinfoQua API; each call builds a PostParamMap for the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户资质
 */
@Repository
public class UmUserinfoQuaService extends SupperFacade {
	/**
	 * 分页条件查询用户资质
	 * @param map -- 查询条件
	 * @return 用户资质分页列表
	 */
	public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfoQua.queryUserinfoQuaPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoQuaReDomain.class);
	}

	/**
	 * 批量保存用户资质
	 * @param umUserinfoQuaDomainList -- 用户资质列表
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfoQua.saveUserinfoQuaBatch");
		// The whole list is sent under one key through putParamToJson, so the batch goes out in a
		// single request rather than one per item, and a single HtmlJsonReBean comes back for all
		// of it.
		pmap.putParamToJson("umUserinfoQuaDomainList", umUserinfoQuaDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
