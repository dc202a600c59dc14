package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 订单属性 */
public class OcContractproDomain extends BaseDomain implements Serializable {
}
