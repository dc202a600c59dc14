package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 下单SKU */
public class SkuDomain extends BaseDomain implements Serializable {
}
