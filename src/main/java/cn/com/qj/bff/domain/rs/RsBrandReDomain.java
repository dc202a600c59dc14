package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/** 品牌 */
public class RsBrandReDomain extends RsBrandDomain implements Serializable {
}
