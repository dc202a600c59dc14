/*
 * Holds two free-text settings for an order type, a settlement mode and a payment mode, with plain
 * accessors and no checks.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 订单类型设置 */
public class TypeBean extends BaseDomain implements Serializable {
	private String blance;	//结算方式
	private String pmode;	//付款方式

	public String getBlance() {
		return blance;
	}
	public void setBlance(String blance) {
		this.blance = blance;
	}

	public String getPmode() {
		return pmode;
	}
	public void setPmode(String pmode) {
		this.pmode = pmode;
	}
}
