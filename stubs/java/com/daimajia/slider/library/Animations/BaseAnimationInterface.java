// Stand-in for the AndroidImageSlider library (com.daimajia.slider.library): marker type for slide
// animations; the stand-in SliderLayout does not animate.
package com.daimajia.slider.library.Animations;

public interface BaseAnimationInterface {
}
