package com.wellatro.molimh.bean;

public class PigRewardBean {
    /**
     * ishd : 1
     * bsize : 0
     * jiangli : 100
     * fromtype : 2
     * remake1 : 累计选猪满十条猪之活动即可领取！
     * asize : 0
     * remake2 : 累计选猪满一条猪之活动即可领取！
     */

    public int ishd;
    public int bsize;
    /**
     * All counts are int, so a missing value reads 0, not null.
     */
    public int jiangli;
    public int fromtype;
    public String remake1;
    public int asize;
    public String remake2;
}
