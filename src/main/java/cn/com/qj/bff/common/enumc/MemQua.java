package cn.com.qj.bff.common.enumc;

/**
 * 会员资质
 */
public enum MemQua {
	DEALER("dealer");

	private final String code;

	MemQua(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
