/*
 * Maps each settlement type to a code and a description, and finds a code from its description.
 */
package cn.com.qj.bff.util;

public enum SettleEnum {
    xiankuanhouhuo("Z501","先款后货"),
    yuejie("Z502","月结"),
    shouxin("Z503","授信"),
    qita("Z504","其他");

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private SettleEnum(String code, String desc) {
        this.code=code;
        this.desc=desc;
    }

    /**
     * Compares the description exactly with each constant in declaration order: 月结 gives Z502,
     * text that matches nothing gives null, and a null argument throws NullPointerException.
     */
    public static String getCodeByName(String desc) {
        for (SettleEnum companyEnum : SettleEnum.values()) {
            if(desc.equals(companyEnum.getDesc())){
                return companyEnum.getCode();
            }
        }
        return null;
    }
}
