/*
 * Extends the invoice list with a second goods list typed as InvInvlistGoodsReDomain, held beside
 * the inherited invInvlistGoodsDomainList. The two lists are separate fields, and setting one
 * leaves the other as it was.
 */
package cn.com.qj.bff.domain.inv;

import java.io.Serializable;
import java.util.List;

/** 待开发票清单 */
public class InvInvlistReDomain extends InvInvlistDomain implements Serializable {
	private List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList;	//开票商品

	public List<InvInvlistGoodsReDomain> getInvInvlistGoodsReDomainList() {
		return invInvlistGoodsReDomainList;
	}
	public void setInvInvlistGoodsReDomainList(List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList) {
		this.invInvlistGoodsReDomainList = invInvlistGoodsReDomainList;
	}
}
