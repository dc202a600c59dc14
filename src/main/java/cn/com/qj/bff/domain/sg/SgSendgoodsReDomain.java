/*
 * Extends the delivery order bean with the list of goods lines on that order.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.util.List;

/** 发货单 */
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {
	/**
	 * The setter keeps the caller's list reference, so later changes to that list show through the
	 * getter; null until set.
	 */
	private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;	//发货商品

	public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
		return sgSendgoodsGoodsReDomainList;
	}
	public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
		this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
	}
}
