/*
 * Asks a remote service whether a verification code is valid, sending the five arguments as scalar
 * parameters and returning the raw reply as a map.
 */
package cn.com.qj.bff.service.rd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 验证码
 */
@Repository
public class RdRandomListService extends SupperFacade {
	/**
	 * 校验验证码
	 * @return flag -- 是否有效
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> executeRandomValidity(String businessType, String host, String random, String app_id, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.randomList.executeRandomValidity");
		pmap.putParam("businessType", businessType);
		pmap.putParam("host", host);
		pmap.putParam("random", random);
		pmap.putParam("app_id", app_id);
		pmap.putParam("tenantCode", tenantCode);
		// Map.class is a raw type, so assigning the result to Map<String, Object> is unchecked,
		// which is why the method suppresses that warning.
		return htmlIBaseService.senReObject(pmap, Map.class);
	}
}
