/*
 * Lists the effect variants per feature: none, three aging levels, four cartoon styles and four
 * beauty levels.
 */
package com.ab.component.entity;

public enum  FunctionEffect {
     None,
            /* 老化 */
     Aging_Forty,
     Aging_Sixty,
     Aging_Eighty,
       /*卡通*/
        Cartoon_Stamp,
        Cartoon_Popart,
    Cartoon_Flow,
         Cartoon_Marker,
         /*美白*/
          Beauty_A_10,
    Beauty_A_01,
       Beauty_A_05,
       Beauty_A_08,
}
