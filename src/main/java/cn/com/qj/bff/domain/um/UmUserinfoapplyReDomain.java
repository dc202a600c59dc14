/*
 * Adds to a qualification application the list of its supplementary key-value entries, so an
 * application and its extra data travel as one object; the list stays null until it is set.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;
import java.util.List;

/** 资质申请 */
public class UmUserinfoapplyReDomain extends UmUserinfoapplyDomain implements Serializable {
	private List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList;	//申请的资质补充信息

	public List<UmUserinfoapplyQuaDomain> getUmUserinfoapplyQuaList() {
		return umUserinfoapplyQuaList;
	}

	public void setUmUserinfoapplyQuaList(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList) {
		this.umUserinfoapplyQuaList = umUserinfoapplyQuaList;
	}
}
