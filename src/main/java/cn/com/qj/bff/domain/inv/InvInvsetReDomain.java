/*
 * Data holder for an invoicing setting that carries a single fee amount as BigDecimal, with no
 * logic beyond its getter and setter.
 */
package cn.com.qj.bff.domain.inv;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 开票设置 */
public class InvInvsetReDomain extends BaseDomain implements Serializable {
	private BigDecimal invsetOpamt;	//开票费用

	public BigDecimal getInvsetOpamt() {
		return invsetOpamt;
	}
	public void setInvsetOpamt(BigDecimal invsetOpamt) {
		this.invsetOpamt = invsetOpamt;
	}
}
