/*
 * Wraps a list of order goods lines as one package, with no other field and no logic.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/** 订单包裹 */
public class PackageDomain extends BaseDomain implements Serializable {
	/**
	 * The list is returned by reference and is null until set.
	 */
	private List<OcContractGoodsDomain> contractGoodsList;	//包裹商品

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}
	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}
}
