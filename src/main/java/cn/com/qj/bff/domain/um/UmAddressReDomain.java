package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/** 用户地址 */
public class UmAddressReDomain extends UmAddressDomain implements Serializable {
}
