package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 营销商品 */
public class PmGoodsBean extends BaseDomain implements Serializable {
}
