/*
 * Runs gift cards through the DAO: insert, look up by key, by redeeming user and by redemption
 * code, update, then delete. A second test checks that an unset redeemer is stored as NULL.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.GiftCards;
import com.sylerix.dto.GiftCardsPk;
import org.junit.Test;

public class GiftCardsDaoImplTest {

	private final long userId = System.nanoTime();

	private GiftCards card(String code) {
		GiftCards dto = new GiftCards();
		// Suffixing the user id keeps codes distinct across runs, so the code lookup returns
		// exactly one row.
		dto.setRedemptionCode(code + userId);
		dto.setRedeemedBy(userId);
		// The cast is needed because setPaid takes a short.
		dto.setPaid((short) 1);
		return dto;
	}

	@Test
	public void keepsGiftCards() throws Exception {
		GiftCardsDaoImpl dao = new GiftCardsDaoImpl();
		GiftCardsPk first = dao.insert(card("a"));
		GiftCardsPk second = dao.insert(card("b"));
		assertTrue(first.getGiftCardId() > 0);
		assertNotEquals(first.getGiftCardId(), second.getGiftCardId());

		GiftCards found = dao.findByPrimaryKey(first);
		assertEquals("a" + userId, found.getRedemptionCode());
		assertEquals(userId, found.getRedeemedBy());
		assertEquals(2, dao.findByUsers(userId).length);
		// Code "b" + userId belongs only to the second card, so its id must come back.
		GiftCards[] byCode = dao.findWhereRedemptionCodeEquals("b" + userId);
		assertEquals(1, byCode.length);
		assertEquals(second.getGiftCardId(), byCode[0].getGiftCardId());

		found.setGiftMessage("changed");
		dao.update(first, found);
		assertEquals("changed", dao.findByPrimaryKey(first.getGiftCardId()).getGiftMessage());

		dao.delete(first);
		dao.delete(second);
		assertNull(dao.findByPrimaryKey(first));
		assertEquals(0, dao.findByUsers(userId).length);
	}

	@Test
	public void unsetRedeemedByReadsBackNull() throws Exception {
		GiftCardsDaoImpl dao = new GiftCardsDaoImpl();
		GiftCards dto = new GiftCards();
		dto.setRedemptionCode("n" + userId);
		GiftCardsPk pk = dao.insert(dto);
		assertTrue(dao.findByPrimaryKey(pk).isRedeemedByNull());
		dao.delete(pk);
	}
}
