/*
 * Runs one PayPal IPN record through the DAO: insert, find by its keys text, update the payment
 * status, then delete and confirm it is gone.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.PaypalIpn;
import com.sylerix.dto.PaypalIpnPk;
import org.junit.Test;

public class PaypalIpnDaoImplTest {

	@Test
	public void keepsIpnRecords() throws Exception {
		PaypalIpnDaoImpl dao = new PaypalIpnDaoImpl();
		// The nanoTime suffix makes the keys text unique, so the keys lookup returns exactly one
		// row.
		String keys = "keys-" + System.nanoTime();
		PaypalIpn dto = new PaypalIpn();
		dto.setKeys(keys);
		// The amount is held as a string and must read back unchanged.
		dto.setPaymentAmount("9.99");
		PaypalIpnPk pk = dao.insert(dto);
		assertTrue(pk.getPaypalIpnId() > 0);

		PaypalIpn[] found = dao.findWhereKeysEquals(keys);
		assertEquals(1, found.length);
		assertEquals("9.99", found[0].getPaymentAmount());

		found[0].setPaymentStatus("Completed");
		dao.update(pk, found[0]);
		assertEquals("Completed", dao.findByPrimaryKey(pk).getPaymentStatus());

		dao.delete(pk);
		assertNull(dao.findByPrimaryKey(pk));
	}
}
