/*
 * Extends the user-info bean with the records that belong to one user, so a single object can
 * carry the info row, its qualification applications, the current application, addresses, customer
 * relation and user record together. Each accessor only stores or returns the reference, with no
 * copying or checks, so every related field stays null until a caller sets it.
 */
package cn.com.qj.bff.domain.um;

import cn.com.qj.bff.domain.ct.CtCustrelReDomain;

import java.io.Serializable;
import java.util.List;

/** 用户信息 */
public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;	//资质申请
	/**
	 * Unlike the list above, which holds base application objects, the current application uses
	 * the richer type that also carries its supplementary key-value entries.
	 */
	private UmUserinfoapplyReDomain umUserinfoapplyDomain;	//当前资质申请
	private List<UmAddressReDomain> umAddressReDomainList;	//地址
	private CtCustrelReDomain ctCustrelReDomain;	//客户关系
	private UmUserReDomainBean umUserReDomainBean;	//用户

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}

	public UmUserinfoapplyReDomain getUmUserinfoapplyDomain() {
		return umUserinfoapplyDomain;
	}

	public void setUmUserinfoapplyDomain(UmUserinfoapplyReDomain umUserinfoapplyDomain) {
		this.umUserinfoapplyDomain = umUserinfoapplyDomain;
	}

	public List<UmAddressReDomain> getUmAddressReDomainList() {
		return umAddressReDomainList;
	}

	public void setUmAddressReDomainList(List<UmAddressReDomain> umAddressReDomainList) {
		this.umAddressReDomainList = umAddressReDomainList;
	}

	public CtCustrelReDomain getCtCustrelReDomain() {
		return ctCustrelReDomain;
	}

	public void setCtCustrelReDomain(CtCustrelReDomain ctCustrelReDomain) {
		this.ctCustrelReDomain = ctCustrelReDomain;
	}

	public UmUserReDomainBean getUmUserReDomainBean() {
		return umUserReDomainBean;
	}

	public void setUmUserReDomainBean(UmUserReDomainBean umUserReDomainBean) {
		this.umUserReDomainBean = umUserReDomainBean;
	}
}
