/*
 * Fetches employees remotely, singly by tenant and employee code or as a filtered page, by sending
 * a PostParamMap through the inherited htmlIBaseService and reading the reply as
 * OrgEmployeeReDomain.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 员工
 */
@Repository
public class OrgEmployeeService extends SupperFacade {
	/**
	 * 根据编码查询员工
	 * @param tenantCode -- 租户编码
	 * @param employeeCode -- 员工编码
	 * @return 员工
	 */
	public OrgEmployeeReDomain getEmployeeByCode(String tenantCode, String employeeCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.getEmployeeByCode");
		// tenantCode is the first argument of getEmployeeByCode and is sent first here; callers
		// must pass it before employeeCode.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("employeeCode", employeeCode);
		return htmlIBaseService.senReObject(pmap, OrgEmployeeReDomain.class);
	}

	/**
	 * 分页条件查询员工
	 * @param map -- 查询条件
	 * @return 员工分页列表
	 */
	public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.queryEmployeePage");
		pmap.putParamToJson("map", map);
		// sendReSupObject, unlike senReObject above, yields a SupQueryResult wrapping a page of
		// employees.
		return htmlIBaseService.sendReSupObject(pmap, OrgEmployeeReDomain.class);
	}
}
