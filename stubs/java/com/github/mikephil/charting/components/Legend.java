// Stand-in for the chart library's (2.x API) Legend; this stand-in draws none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
