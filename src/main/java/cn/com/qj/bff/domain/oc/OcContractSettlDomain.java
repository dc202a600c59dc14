package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 订单结算 */
public class OcContractSettlDomain extends BaseDomain implements Serializable {
}
