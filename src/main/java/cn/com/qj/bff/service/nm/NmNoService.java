package cn.com.qj.bff.service.nm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 单号
 */
@Repository
public class NmNoService extends SupperFacade {
	/**
	 * 生成单号
	 * @param nbillPrefix -- 单号前缀(空则按单据类型)
	 * @param nbillType -- 单据类型
	 * @param nbillName -- 单据名称
	 * @param tenantCode -- 租户编码
	 * @return 新单号
	 */
	public String createMaxBillNumber(String nbillPrefix, String nbillType, String nbillName, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"nm.nbill.createMaxBillNumber");
		pmap.putParam("nbillPrefix", nbillPrefix);
		pmap.putParam("nbillType", nbillType);
		pmap.putParam("nbillName", nbillName);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, String.class);
	}
}
