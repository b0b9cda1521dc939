/*
 * Tests Model's stored values: the three-argument set records a type only for shadow, lines and
 * lashes, and each girl's saved values override her own defaults without touching another girl's.
 */
package com.bravovan.android.makeup2_free;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    @Test
    public void threeArgumentSetKeepsTheTypeOnlyForShadowLinesAndLashes() {
        Model model = new Model(2);
        model.set(Model.SHADOW_ID, 1, R.drawable.shadow005);
        model.set(Model.LINES_ID, 6, R.drawable.lines002);
        model.set(Model.LASHES_ID, 0, R.drawable.lashes003);
        // Dress has no type key, so the 5 is dropped while the item itself is kept.
        model.set(Model.DRESS_ID, 5, R.drawable.dress002);
        assertEquals(1, model.get(Model.SHADOW_TYPE));
        assertEquals(6, model.get(Model.LINES_TYPE));
        assertEquals(0, model.get(Model.LASHES_TYPE));
        assertEquals(R.drawable.shadow005, model.get(Model.SHADOW_ID));
        assertEquals(R.drawable.dress002, model.get(Model.DRESS_ID));
        assertEquals(0, model.get("dressIdType"));
    }

    @Test
    public void eachGirlKeepsHerOwnSavedValuesOverHerDefaults() {
        Model first = new Model(1);
        first.set(Model.SKIRT_ID, R.drawable.skirt001);
        first.save();
        assertEquals(R.drawable.skirt001, new Model(1).get(Model.SKIRT_ID));
        // Girl 2 keeps her default skirt; an id past the girls, such as 8, has no defaults and
        // reads 0.
        assertEquals(R.drawable.skirt012, new Model(2).get(Model.SKIRT_ID));
        assertEquals(R.drawable.dress037, new Model(1).get(Model.DRESS_ID));
        assertEquals(0, new Model(8).get(Model.DRESS_ID));
    }
}
