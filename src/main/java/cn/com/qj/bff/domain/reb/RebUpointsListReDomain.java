/*
 * Extends the rebate ledger entry with a creation timestamp; no other fields or behaviour are
 * added.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;
import java.util.Date;

/** 用户返利流水 */
public class RebUpointsListReDomain extends RebUpointsListDomain implements Serializable {
	private Date gmtCreate;	//创建时间

	public Date getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
