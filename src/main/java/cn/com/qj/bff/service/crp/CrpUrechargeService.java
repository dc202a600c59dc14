/*
 * Forwards CRP recharge-account calls to a remote service. Each method builds a PostParamMap named
 * by a route such as "crp.urecharge.queryCrpUrechargePage", adds its arguments and sends it
 * through the inherited htmlIBaseService. The page query returns a typed result page, and opening
 * an account returns a message bean.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * CRP充值账户
 */
@Repository
public class CrpUrechargeService extends SupperFacade {
	/**
	 * 分页条件查询CRP充值账户
	 * @param map -- 查询条件
	 * @return CRP充值账户分页列表
	 */
	public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"crp.urecharge.queryCrpUrechargePage");
		pmap.putParamToJson("map", map);
		// The element class tells the sender which type to build for each row of the returned
		// page.
		return htmlIBaseService.sendReSupObject(pmap, CrpUrechargeReDomain.class);
	}

	/**
	 * 开通CRP充值账户
	 * @param crpUrechargeDomain -- CRP充值账户
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveCrpUrechargeNew(CrpUrechargeDomain crpUrechargeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"crp.urecharge.saveCrpUrechargeNew");
		pmap.putParamToJson("crpUrechargeDomain", crpUrechargeDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
