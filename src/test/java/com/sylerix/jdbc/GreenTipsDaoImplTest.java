/*
 * Runs two tips through the DAO: insert, look up by key and by exact tip text, update the text,
 * then delete both. Tips have no owner column, so a nanoTime-stamped text is what isolates this
 * test's rows.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.GreenTips;
import com.sylerix.dto.GreenTipsPk;
import java.util.Date;
import org.junit.Test;

public class GreenTipsDaoImplTest {

	private GreenTips tip(String text) {
		GreenTips dto = new GreenTips();
		dto.setTipText(text);
		dto.setDateCreated(new Date(1700000000000L));
		return dto;
	}

	@Test
	public void keepsTips() throws Exception {
		GreenTipsDaoImpl dao = new GreenTipsDaoImpl();
		// The timestamp makes this text unique, so the exact-text lookup finds only this test's
		// tip.
		String text = "tip-" + System.nanoTime();
		GreenTipsPk first = dao.insert(tip(text));
		// The "-2" suffix makes the second tip differ, so an exact match on text must return first
		// alone.
		GreenTipsPk second = dao.insert(tip(text + "-2"));
		assertTrue(first.getTipId() > 0);
		assertNotEquals(first.getTipId(), second.getTipId());

		GreenTips found = dao.findByPrimaryKey(first);
		assertEquals(text, found.getTipText());
		assertEquals(1700000000000L, found.getDateCreated().getTime());
		GreenTips[] byText = dao.findWhereTipTextEquals(text);
		assertEquals(1, byText.length);
		assertEquals(first.getTipId(), byText[0].getTipId());

		found.setTipText(text + "-changed");
		dao.update(first, found);
		assertEquals(text + "-changed", dao.findByPrimaryKey(first.getTipId()).getTipText());

		dao.delete(first);
		dao.delete(second);
		assertNull(dao.findByPrimaryKey(first));
		// Both keys are checked directly, because no owner lookup exists to count leftovers.
		assertNull(dao.findByPrimaryKey(second));
	}
}
