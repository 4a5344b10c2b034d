/*
 * Stand-in for DialogX's com.kongzue.dialogx.style.KongzueStyle (a separate artifact, not served):
 * a DialogXStyle with a no-arg constructor. Hands on to the served DialogX core's MaterialStyle
 * for every layout, animation and colour.
 */
package com.kongzue.dialogx.style;

public class KongzueStyle extends MaterialStyle {
    public KongzueStyle() {
        super();
    }
}
