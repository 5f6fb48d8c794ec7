// Stand-in for the AndroidImageSlider library (com.daimajia.slider.library): the description
// animation; the stand-in SliderLayout shows descriptions without animating them.
package com.daimajia.slider.library.Animations;

public class DescriptionAnimation implements BaseAnimationInterface {
}
